#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) right after maven-dependency-plugin
# copied the AARs: runtime-scope ones to target/aar/main, all (incl. test scope) to target/aar/all.
#  1. unzips every AAR into target/aar/x/<name>/ and patches its res/ for aapt v1,
#  2. unzips its classes.jar (+ libs/*.jar) into target/classes (on the compile AND test class path);
#     AARs that only the tests need (androidx.test:monitor, espresso-idling-resource from Robolectric)
#     go to target/test-classes,
#  3. links app + library res/ with aapt v1 against the API-29 framework-res.apk into
#     target/resources.ap_ (Robolectric's binary resources) and writes R.java for the app
#     package and for every library package whose R.txt lists symbols.
# Needs: apt-get install -y aapt android-framework-res
# Env: STRIP_V31=1 deletes res/*-v31..v99 dirs of AARs (only needed for material >= 1.6)
set -euo pipefail
shopt -s nullglob
BASE=${1:?usage: android-res.sh <project basedir>}
T="$BASE/target"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$T/aar/x" "$T/generated-sources/aapt"
mkdir -p "$T/aar/x" "$T/classes" "$T/test-classes" "$T/generated-sources/aapt"

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

extract() { # $1 = .aar file, $2 = where its classes go
  local aar=$1 dest=$2 d j
  d="$T/aar/x/$(basename "$aar" .aar)"
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  if [ -d "$d/res" ]; then
    if [ -n "${STRIP_V31:-}" ]; then
      find "$d/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)' -exec rm -rf {} +
    fi
    # aapt v1 cannot read some things aapt2/AGP write into AAR values:
    #  <dimen>30%</dimen>          -> <item type="dimen" format="fraction">      (material >= 1.6)
    #  <id name="x"/>              -> <item type="id" name="x"/>                 (lifecycle, savedstate)
    #  <attr format=".." name="android:x"/> in a styleable counts as a redefinition -> drop format (constraintlayout)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<dimen name="\([^"]*\)">\([^<]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
      -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g' {} +
    #  forward reference @id/x to an id declared later with @+id/x -> @+id/x   (material layouts)
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$dest"; fi
  for j in "$d"/libs/*.jar; do unzip -q -o "$j" -d "$dest"; done
}

# Resource precedence: aapt v1 takes the first -S that defines a resource, so the app comes first,
# then libraries that override others, then the rest (alphabetical).
ORDER=${AAR_RES_ORDER:-"com.google.android.material.material androidx.preference.preference androidx.appcompat.appcompat androidx.appcompat.appcompat-resources"}
ordered=()
for p in $ORDER; do for f in "$T"/aar/main/"$p"-[0-9]*.aar; do ordered+=("$f"); done; done
for f in "$T"/aar/main/*.aar; do
  case " ${ordered[*]} " in *" $f "*) ;; *) ordered+=("$f") ;; esac
done

RES_ARGS=()
PKGS=()
for f in "${ordered[@]}"; do
  extract "$f" "$T/classes"
  d="$T/aar/x/$(basename "$f" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(pkg_of "$d/AndroidManifest.xml")
    if [ -n "$p" ]; then PKGS+=("$p"); fi
  fi
done
for f in "$T"/aar/all/*.aar; do
  if [ ! -f "$T/aar/main/$(basename "$f")" ]; then extract "$f" "$T/test-classes"; fi
done

rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"  # the jars' manifests

EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -A "$BASE/src/main/assets" \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/aapt" \
  -F "$T/resources.ap_"

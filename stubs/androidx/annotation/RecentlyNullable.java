// Stand-in for the Android SDK platform jar's RecentlyNullable marker, which no registry serves here.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNullable {
}

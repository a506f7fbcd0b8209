// Stand-in for the sign-in service's feature type, which can't be had here: it holds nothing.
package feature;

public class Feature {
}

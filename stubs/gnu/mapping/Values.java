// Stand-in for Kawa's gnu.mapping.Values (no served Kawa has this runtime): zero values.
package gnu.mapping;

public class Values {
  public static final Values empty = new Values();
}

// Stand-in for Kawa's gnu.mapping.WrongType (no served Kawa has this runtime): an argument of the wrong type.
package gnu.mapping;

public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procedure, int argument, Object value) {
    // Kawa's WrongType words its message differently; this format is the stub's own.
    super(procedure + ": argument " + argument + " has the wrong type: " + value, cause);
  }
}

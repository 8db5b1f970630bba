// Stand-in for Kawa's gnu.mapping.Symbol (no served Kawa has this runtime): an interned name.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class Symbol {
  private static final ConcurrentHashMap<String, Symbol> table = new ConcurrentHashMap<>();
  private final String name;

  private Symbol(String name) { this.name = name; }

  /** One Symbol per name, so Symbols compare by identity. */
  public static Symbol valueOf(String name) { return table.computeIfAbsent(name, Symbol::new); }

  public String toString() { return name; }
}

// Stand-in for Kawa's gnu.mapping.CallContext (no served Kawa has this runtime): a matched call's procedure and arguments.
package gnu.mapping;

import gnu.expr.ModuleMethod;

public class CallContext {
  public ModuleMethod proc;
  public int pc;
  public Object value1, value2, value3, value4;
}

// Stand-in for Kawa's gnu.expr.ModuleBody (no served Kawa has this one): refuses the selectors a frame does not know.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
  public int match0(ModuleMethod method, CallContext context) { return -1; }

  public int match1(ModuleMethod method, Object value, CallContext context) { return -1; }

  public int match2(ModuleMethod method, Object value1, Object value2, CallContext context) { return -1; }

  public int match4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context) { return -1; }

  public Object apply0(ModuleMethod method) throws Throwable { throw new IllegalArgumentException("no selector " + method.selector); }

  public Object apply1(ModuleMethod method, Object value) throws Throwable { return apply0(method); }

  public Object apply2(ModuleMethod method, Object value1, Object value2) throws Throwable { return apply0(method); }

  public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4) throws Throwable { return apply0(method); }
}

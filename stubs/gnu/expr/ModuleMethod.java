// Stand-in for Kawa's gnu.expr.ModuleMethod (no served Kawa has it): a procedure that a module runs by selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
  final ModuleBody module;
  public final int selector;
  final Object name;

  public ModuleMethod(ModuleBody module, int selector, Object name) {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  /** Matches args against the module's selector, then runs it on the values the match stored. */
  public Object applyN(Object[] args) throws Throwable {
    CallContext context = new CallContext();
    // Only 0, 1, 2 or 4 arguments match here; other counts give the wrong-number error, unlike
    // Kawa's ModuleMethod, which matches them through match3 and matchN.
    int code = args.length == 0 ? module.match0(this, context)
      : args.length == 1 ? module.match1(this, args[0], context)
      : args.length == 2 ? module.match2(this, args[0], args[1], context)
      : args.length == 4 ? module.match4(this, args[0], args[1], args[2], args[3], context) : -1;
    int argument = code + 786432;
    if (argument > 0 && argument <= args.length) {
      throw new WrongType(null, String.valueOf(name), argument, args[argument - 1]);
    }
    if (code != 0) {
      throw new IllegalArgumentException(name + ": wrong number of arguments: " + args.length);
    }
    switch (context.pc) {
    case 0: return module.apply0(this);
    case 1: return module.apply1(this, context.value1);
    case 2: return module.apply2(this, context.value1, context.value2);
    default: return module.apply4(this, context.value1, context.value2, context.value3, context.value4);
    }
  }
}

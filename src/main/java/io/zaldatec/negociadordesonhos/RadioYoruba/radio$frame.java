/*
 * Routes numbered procedure calls from the Kawa runtime to the radio form's lambdas and methods.
 * Each ModuleMethod carries a selector number. A matchN method checks that the selector has an
 * N-argument form and, for some selectors, that the arguments have the needed types, then stores
 * the arguments and method in the CallContext. The applyN method with the same arity uses that
 * selector to cast the arguments and call either a static lambda on radio or an instance method on
 * the form held in $main. Selectors without a case go to the ModuleBody superclass, and calls
 * whose target returns nothing hand back Values.empty.
 */
package io.zaldatec.negociadordesonhos.RadioYoruba;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class radio$frame extends ModuleBody {
  /**
   * Form instance that every instance-method selector calls into; the static lambda selectors in
   * apply0 do not read it, but the others throw NullPointerException if it is unset.
   */
  radio $main;

  /**
   * Runs a zero-argument procedure by selector. Selector 27 has no case here because it is a
   * one-argument procedure handled in apply1.
   */
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    case 17: 
      return radio.lambda2();
    case 18: 
      // The definition step returns nothing, so Values.empty is returned as the no-value result.
      this.$main.$define();
      return Values.empty;
    case 19: 
      return radio.lambda3();
    case 20: 
      return radio.lambda5();
    case 21: 
      return radio.lambda4();
    case 22: 
      return radio.lambda6();
    case 23: 
      return this.$main.radio$Initialize();
    case 24: 
      return this.$main.radio$BackPressed();
    case 25: 
      return radio.lambda7();
    case 26: 
      return radio.lambda8();
    case 28: 
      return radio.lambda9();
    case 29: 
      return radio.lambda10();
    case 30: 
      return radio.lambda11();
    case 31: 
      return radio.lambda12();
    default: 
      return super.apply0(method);
    }
  }
  
  /**
   * Accepts each zero-argument selector that apply0 handles, with no type checks. It records the
   * method, sets pc to 0 as the argument count and returns 0 to signal a match. The case list must
   * stay in step with apply0; otherwise a matched call would reach the superclass's apply0.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    case 17: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 18: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 19: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 20: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 21: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 22: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 23: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 24: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 25: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 26: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 28: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 29: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 30: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 31: 
      context.proc = method;
      context.pc = 0;
      return 0;
    default: 
      return super.match0(method, context);
    }
  }
  
  /**
   * One-argument matcher. Selectors 4, 6 and 13 check the argument's type before storing it, and
   * the rest accept any value. A failed check returns -786431 before value1 or proc is written.
   */
  public int match1(ModuleMethod method, Object value, CallContext context)
  {
    switch (method.selector)
    {
    case 1: 
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 2: 
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 4: 
      if (!(value instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 6: 
      if (!(value instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 27: 
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 11: 
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 12: 
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 13: 
      // Selector 13 requires a Throwable here, while apply1 forwards the value to processException
      // without a cast of its own.
      if (!(value instanceof Throwable)) {
        return -786431;
      }
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 32: 
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    default: 
      return super.match1(method, value, context);
    }
  }
  
  /**
   * Selectors 4 and 6 cast to Symbol and turn a failed cast into WrongType, which carries the
   * procedure name and argument position 1. The boolean from selector 6 is boxed as Boolean.TRUE
   * or Boolean.FALSE.
   */
  public Object apply1(ModuleMethod method, Object value)
    throws Throwable
  {
    switch (method.selector)
    {
    case 1: 
      return this.$main.getSimpleName(value);
    case 2: 
      this.$main.androidLogForm(value);
      return Values.empty;
    case 4: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)value;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, value);
      }
      // This is the one-argument form of selector 4; apply2 has a two-argument form that passes an
      // extra value to lookupInFormEnvironment.
      return this.$main.lookupInFormEnvironment(symbol);
    }
    case 6: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)value;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, value);
      }
      return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 27: 
      return this.$main.NavegadorWeb1$PageLoaded(value);
    case 11: 
      this.$main.addToFormDoAfterCreation(value);
      return Values.empty;
    case 12: 
      this.$main.sendError(value);
      return Values.empty;
    case 13: 
      return this.$main.processException(value);
    case 32: 
      return this.$main.Notificador1$AfterChoosing(value);
    default: 
      return super.apply1(method, value);
    }
  }
  
  /**
   * Two-argument matcher. Selectors 3, 4 and 7 need a Symbol as the first argument and never check
   * the second, while selectors 8, 10 and 16 accept any pair. On a match, pc becomes 2.
   */
  public int match2(ModuleMethod method, Object value1, Object value2, CallContext context)
  {
    switch (method.selector)
    {
    case 3: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 4: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 7: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 8: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 10: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 16: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    default: 
      return super.match2(method, value1, value2, context);
    }
  }
  
  /**
   * The casts repeat match2's checks, so a direct apply2 call with a non-Symbol first argument
   * raises WrongType at position 1 rather than a bare ClassCastException.
   */
  public Object apply2(ModuleMethod method, Object value1, Object value2)
    throws Throwable
  {
    switch (method.selector)
    {
    case 3: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)value1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-form-environment", 1, value1);
      }
      this.$main.addToFormEnvironment(symbol, value2);
      return Values.empty;
    }
    case 4: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)value1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, value1);
      }
      return this.$main.lookupInFormEnvironment(symbol, value2);
    }
    case 7: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)value1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, value1);
      }
      this.$main.addToGlobalVarEnvironment(symbol, value2);
      return Values.empty;
    }
    case 8: 
      this.$main.addToEvents(value1, value2);
      return Values.empty;
    case 10: 
      this.$main.addToGlobalVars(value1, value2);
      return Values.empty;
    case 16: 
      return this.$main.lookupHandler(value1, value2);
    default: 
      return super.apply2(method, value1, value2);
    }
  }
  
  /**
   * Four-argument matcher. Selector 9 accepts anything. Selector 14 checks its arguments in order
   * as Component, String, String and Object[], and returns at the first failure with a code from
   * -786431 to -786428 for positions one to four. For example, a String in the first position
   * yields -786431 before the other three are examined. Arguments already stored in the context
   * stay there when a later check fails.
   */
  public int match4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    switch (method.selector)
    {
    case 9: 
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 14: 
      if (!(value1 instanceof Component)) {
        return -786431;
      }
      context.value1 = value1;
      if (!(value2 instanceof String)) {
        return -786430;
      }
      context.value2 = value2;
      if (!(value3 instanceof String)) {
        return -786429;
      }
      context.value3 = value3;
      if (!(value4 instanceof Object[])) {
        return -786428;
      }
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    // Selector 15 checks only the first two arguments: apply4 reads the third as a truth value and
    // casts the fourth itself.
    case 15: 
      if (!(value1 instanceof Component)) {
        return -786431;
      }
      context.value1 = value1;
      if (!(value2 instanceof String)) {
        return -786430;
      }
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
    // This switch has no default, so unknown selectors, and selectors that only have other
    // arities, reach the superclass here.
    return super.match4(method, value1, value2, value3, value4, context);
  }
  
  /**
   * Selector 14 returns the dispatch outcome boxed as a Boolean, while selectors 9 and 15 return
   * Values.empty.
   */
  public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4)
    throws Throwable
  {
    switch (method.selector)
    {
    case 9: 
      this.$main.addToComponents(value1, value2, value3, value4);
      return Values.empty;
    case 14: 
    {
      Component component;
      try
      {
        component = (Component)value1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, value1);
      }
      // The WrongType positions (1 to 4) match the argument order, so an error names the slot that
      // failed the cast.
      String componentName;
      try
      {
        componentName = (String)value2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, value2);
      }
      String eventName;
      try
      {
        eventName = (String)value3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, value3);
      }
      Object[] args;
      try
      {
        args = (Object[])value4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, value4);
      }
      return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 15: 
    {
      Component component;
      try
      {
        component = (Component)value1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 1, value1);
      }
      String eventName;
      try
      {
        eventName = (String)value2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 2, value2);
      }
      // Any value other than #f counts as true
      boolean notAlreadyHandled = value3 != Boolean.FALSE;
      // The third argument is never cast, so the WrongType positions for this selector are only 1,
      // 2 and 4.
      Object[] args;
      try
      {
        args = (Object[])value4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 4, value4);
      }
      this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
      return Values.empty;
    }
    default: 
      return super.apply4(method, value1, value2, value3, value4);
    }
  }
}

/*
 * Dispatches calls on the quotes form's ModuleMethod objects, choosing the target by the selector
 * number each was given in the quotes constructor. For each argument count, a matchK method checks
 * the arguments; if they fit, it stores them with the procedure in the CallContext and returns 0.
 * The matching applyK switches on the same selector, casts as needed, and calls a static setup
 * method or one of the form's instance methods. Selectors a switch does not handle go to the
 * ModuleBody defaults, and form must be set before any instance-method selector runs.
 */
package com.miredor.udyogaraj;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class quotesFrame extends ModuleBody {
    /**
     * Set by the quotes constructor right after it creates this frame; every instance-method case
     * dereferences it.
     */
    quotes form;

    /**
     * Zero-argument selectors 15 to 22: the null-value thunk, $define, the screen setup, the
     * Initialize handler and the four component property thunks. The static setup methods are
     * called on the class, while $define and the handler need form.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 15:
                return quotes.nullValue();
            case 16:
                // $define returns nothing, so Values.empty serves as its Scheme result.
                form.$define();
                return Values.empty;
            case 17:
                return quotes.screenSetup();
            case 18:
                return form.quotes$Initialize();
            case 19:
                return quotes.label1ReplSetup();
            case 20:
                return quotes.label1Setup();
            case 21:
                return quotes.webViewer1ReplSetup();
            case 22:
                return quotes.webViewer1Setup();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Accepts every zero-argument selector without checks: it stores the procedure, sets pc to the
     * argument count 0 and returns 0. ModuleBody decides for other selectors.
     */
    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * One-argument selectors. Casts that can fail are wrapped, so a non-Symbol argument becomes a
     * WrongType naming the Scheme procedure and argument position 1 instead of a bare
     * ClassCastException.
     */
    @Override
    public Object apply1(ModuleMethod moduleMethod, Object value) throws Throwable {
        switch (moduleMethod.selector) {
            case 1:
                form.androidLogForm(value);
                return Values.empty;
            // Selector 3 also appears in apply2, because lookup-in-form-environment takes one or
            // two arguments; here the default is Boolean.FALSE.
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, value);
                }
                return form.lookupInFormEnvironment(symbol);
            }
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, value);
                }
                // Boxes the Java boolean as Boolean.TRUE or Boolean.FALSE for Scheme.
                return form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 10:
                form.addToFormDoAfterCreation(value);
                return Values.empty;
            case 11:
                form.sendError(value);
                return Values.empty;
            // processException accepts any Object, but match1 lets only a Throwable through for
            // this selector.
            case 12:
                form.processException(value);
                return Values.empty;
            // Selector 23 is the OnProgressChanged handler; its result, either a property-set
            // result or Values.empty, is returned unchanged.
            case 23:
                return form.ExtendedWebViewer1$OnProgressChanged(value);
            default:
                return super.apply1(moduleMethod, value);
        }
    }

    /**
     * Checks argument types before apply1 runs: selectors 3 and 5 need a Symbol, 12 needs a
     * Throwable, and the rest take anything. On success the argument goes into value1 and pc
     * becomes 1. On failure it returns -786431, the same code match4 returns for a bad first
     * argument.
     */
    @Override
    public int match1(ModuleMethod moduleMethod, Object value, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1:
                callContext.value1 = value;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 3:
                if (value instanceof Symbol) {
                    callContext.value1 = value;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                return -786431;
            case 5:
                if (value instanceof Symbol) {
                    callContext.value1 = value;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                return -786431;
            case 10:
                callContext.value1 = value;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 11:
                callContext.value1 = value;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 12:
                if (value instanceof Throwable) {
                    callContext.value1 = value;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                return -786431;
            case 23:
                callContext.value1 = value;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(moduleMethod, value, callContext);
        }
    }

    /**
     * Two-argument selectors: environment binding, lookup with an explicit default, global
     * variable binding, event and global-variable queueing, and handler lookup. Only the first
     * argument of 2, 3 and 6 is cast to Symbol; the value argument is passed on as given.
     */
    @Override
    public Object apply2(ModuleMethod moduleMethod, Object value1, Object value2) throws Throwable {
        switch (moduleMethod.selector) {
            case 2: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, value1);
                }
                form.addToFormEnvironment(symbol, value2);
                return Values.empty;
            }
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, value1);
                }
                return form.lookupInFormEnvironment(symbol, value2);
            }
            case 6: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, value1);
                }
                form.addToGlobalVarEnvironment(symbol, value2);
                return Values.empty;
            }
            case 7:
                form.addToEvents(value1, value2);
                return Values.empty;
            case 9:
                form.addToGlobalVars(value1, value2);
                return Values.empty;
            case 14:
                // Returns the handler procedure, or Boolean.FALSE when lookupHandler finds nothing
                // bound.
                return form.lookupHandler(value1, value2);
            default:
                return super.apply2(moduleMethod, value1, value2);
        }
    }

    /**
     * Mirrors apply2: the environment selectors 2, 3 and 6 reject a non-Symbol first argument with
     * -786431, and the others accept any pair. An accepted call stores both values and sets pc to
     * 2.
     */
    @Override
    public int match2(ModuleMethod moduleMethod, Object value1, Object value2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 2:
                if (value1 instanceof Symbol) {
                    callContext.value1 = value1;
                    callContext.value2 = value2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    return 0;
                }
                return -786431;
            case 3:
                if (value1 instanceof Symbol) {
                    callContext.value1 = value1;
                    callContext.value2 = value2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    return 0;
                }
                return -786431;
            case 6:
                if (value1 instanceof Symbol) {
                    callContext.value1 = value1;
                    callContext.value2 = value2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    return 0;
                }
                return -786431;
            case 7:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 9:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 14:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, value1, value2, callContext);
        }
    }

    /**
     * Four-argument selectors: 8 queues a component descriptor and 13 routes an event. For 13 each
     * cast is wrapped separately, so a WrongType names the exact position, 1 to 4, of the bad
     * argument.
     */
    @Override
    public Object apply4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4) throws Throwable {
        switch (moduleMethod.selector) {
            case 8:
                form.addToComponents(value1, value2, value3, value4);
                return Values.empty;
            case 13: {
                Component component;
                try {
                    component = (Component) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, value1);
                }
                String componentName;
                try {
                    componentName = (String) value2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, value2);
                }
                String eventName;
                try {
                    eventName = (String) value3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, value3);
                }
                Object[] args;
                try {
                    args = (Object[]) value4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, value4);
                }
                // Converts dispatchEvent's boolean to a Scheme Boolean.
                return form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            default:
                return super.apply4(moduleMethod, value1, value2, value3, value4);
        }
    }

    /**
     * For selector 13 the arguments are checked in order (Component, String, String, Object[]),
     * and the first mismatch decides the result: -786431 for the first, counting up to -786428 for
     * the fourth. Values already checked stay in the context even when a later one fails.
     */
    @Override
    public int match4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 8:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.value3 = value3;
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 13:
                if (value1 instanceof Component) {
                    callContext.value1 = value1;
                    if (value2 instanceof String) {
                        callContext.value2 = value2;
                        if (value3 instanceof String) {
                            callContext.value3 = value3;
                            if (value4 instanceof Object[]) {
                                callContext.value4 = value4;
                                callContext.proc = moduleMethod;
                                callContext.pc = 4;
                                return 0;
                            }
                            return -786428;
                        }
                        return -786429;
                    }
                    return -786430;
                }
                return -786431;
            default:
                return super.match4(moduleMethod, value1, value2, value3, value4, callContext);
        }
    }

    /**
     * Selector 24, the OnDownloadNeeded handler, receives its arguments as an array; positions 0
     * to 4 become the url, mime type, user agent, content disposition and content length.
     */
    @Override
    public Object applyN(ModuleMethod moduleMethod, Object[] values) throws Throwable {
        switch (moduleMethod.selector) {
            case 24:
                return form.ExtendedWebViewer1$OnDownloadNeeded(values[0], values[1], values[2], values[3], values[4]);
            default:
                return super.applyN(moduleMethod, values);
        }
    }

    /**
     * Accepts selector 24 with the array as given and sets pc to 5, its argument count, following
     * the same pattern as the other match methods; other selectors go to ModuleBody.
     */
    @Override
    public int matchN(ModuleMethod moduleMethod, Object[] values, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 24:
                callContext.values = values;
                callContext.proc = moduleMethod;
                callContext.pc = 5;
                return 0;
            default:
                return super.matchN(moduleMethod, values, callContext);
        }
    }
}

// Stand-in for the App Inventor Scheme runtime (runtime.scm): the calls a built screen makes into it.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;
import kawa.standard.Scheme;

public class runtime {
    public static final runtime $instance = new runtime();
    /** False: a built app is never the REPL. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St;
    public static Object $Stthis$Mnform$St;
    private boolean ran;

    /** Numbers are equal by value, anything else by equals. */
    public static final Procedure yail$Mnequal$Qu = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            if (args[0] instanceof Number && args[1] instanceof Number) {
                return ((Number) args[0]).doubleValue() == ((Number) args[1]).doubleValue();
            }
            // A number and the text of its digits, as 1 and "1", are unequal here; App Inventor's
            // yail-equal? compares such pairs as numbers.
            return Objects.equals(args[0], args[1]);
        }
    };

    /** Sets the module's globals, once. */
    public void run() {
        if (!ran) {
            $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
            ran = true;
        }
    }

    /** The active form becomes the current form. */
    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static void initRuntime() {
        setThisForm();
    }

    private static Environment formEnvironment() throws Throwable {
        return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnenvironment");
    }

    public static Object lookupInCurrentFormEnvironment(Symbol name) throws Throwable {
        Environment environment = formEnvironment();
        return environment.isBound(name) ? environment.get(name) : Boolean.FALSE;
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        formEnvironment().put(name, value);
    }

    /** Creates a component at once, as the REPL does, and applies its property thunk. */
    public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initThunk) throws Throwable {
        Object component = Invoke.make.apply2(type, lookupInCurrentFormEnvironment((Symbol) containerName));
        SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
        addToCurrentFormEnvironment((Symbol) name, component);
        return initThunk == Boolean.FALSE ? Values.empty : Scheme.applyToArgs.apply1(initThunk);
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
        return callComponentMethod(component, property, LList.list1(value), LList.list1(type));
    }

    /** Coerces each argument to its type, then calls the component's public method of that name. */
    public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
        Object target = component instanceof Symbol ? lookupInCurrentFormEnvironment((Symbol) component) : component;
        Object[] values = coerceArgs(method, args, types);
        for (Method candidate : target.getClass().getMethods()) {
            if (candidate.getName().equals(method.toString()) && candidate.getParameterCount() == values.length) {
                Class<?>[] parameterTypes = candidate.getParameterTypes();
                for (int i = 0; i < values.length; i++) {
                    values[i] = parameterTypes[i] == int.class ? (Object) ((Number) values[i]).intValue()
                            : parameterTypes[i] == float.class ? (Object) ((Number) values[i]).floatValue() : values[i];
                }
                try {
                    return candidate.invoke(target, values);
                } catch (InvocationTargetException e) {
                    throw badArguments(method, args, e.getCause().getMessage());
                }
            }
        }
        throw badArguments(method, args, "no such method of " + component);
    }

    /** Coerces each argument to its type, then applies the procedure. */
    public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) throws Throwable {
        return ((Procedure) procedure).applyN(coerceArgs(name, args, types));
    }

    private static Object[] coerceArgs(Object operation, Object args, Object types) throws Throwable {
        ArrayList<Object> values = new ArrayList<>();
        for (Object arg = args, type = types; arg != LList.Empty; arg = ((Pair) arg).getCdr(), type = ((Pair) type).getCdr()) {
            Object value = ((Pair) arg).getCar();
            String typeName = ((Pair) type).getCar().toString();
            if (typeName.equals("component") && value instanceof Symbol) {
                value = lookupInCurrentFormEnvironment((Symbol) value);
            }
            // Only a Number fits the number type here, so text like "42" is refused; App
            // Inventor's coercion turns such text into a number.
            boolean fits = typeName.equals("number") ? value instanceof Number
                    : typeName.equals("text") ? value instanceof CharSequence || value instanceof Number
                    : typeName.equals("boolean") ? value instanceof Boolean
                    : !typeName.equals("component") || value instanceof Component;
            if (!fits) {
                throw badArguments(operation, args, null);
            }
            values.add(typeName.equals("text") ? value.toString() : value);
        }
        return values.toArray();
    }

    private static YailRuntimeError badArguments(Object operation, Object args, String reason) {
        StringBuilder shown = new StringBuilder();
        for (Object arg = args; arg != LList.Empty; arg = ((Pair) arg).getCdr()) {
            shown.append(" [").append(getDisplayRepresentation(((Pair) arg).getCar())).append(']');
        }
        return new YailRuntimeError("The operation " + operation + " cannot accept the arguments:" + shown
                + (reason == null ? "" : ": " + reason), "Bad arguments to " + operation);
    }

    /** Component data as the blocks see it: the values given here are already Scheme values. */
    public static Object sanitizeComponentData(Object data) {
        // Returns its argument unchanged; App Inventor's runtime turns Java lists and arrays into
        // YailLists here.
        return data;
    }

    public static Object getDisplayRepresentation(Object value) {
        return String.valueOf(value);
    }

    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
    }
}

// Stand-in for Kawa's gnu.expr.ModuleBody: runs a module's procedures by their selector.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public class ModuleBody {
    /**
     * Each applyk throws here; Kawa's ModuleBody passes the call on to applyN, which checks the
     * argument count.
     */
    public Object apply0(ModuleMethod method) throws Throwable {
        throw unknown(method);
    }

    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        throw unknown(method);
    }

    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        throw unknown(method);
    }

    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw unknown(method);
    }

    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        throw unknown(method);
    }

    /**
     * Each matchk throws here; Kawa's ModuleBody returns a match code worked out from the method's
     * argument count.
     */
    public int match0(ModuleMethod method, CallContext ctx) {
        throw unknown(method);
    }

    public int match1(ModuleMethod method, Object arg1, CallContext ctx) {
        throw unknown(method);
    }

    public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext ctx) {
        throw unknown(method);
    }

    public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        throw unknown(method);
    }

    public int matchN(ModuleMethod method, Object[] args, CallContext ctx) {
        throw unknown(method);
    }

    private static RuntimeException unknown(ModuleMethod method) {
        return new IllegalStateException("unknown procedure " + method + " (selector " + method.selector + ")");
    }

    /** Restores the saved consumer, then rethrows the failure of the module's run, if any. */
    public static void runCleanup(CallContext ctx, Throwable failure, Consumer saved) {
        ctx.consumer = saved;
        if (failure != null) {
            ModuleBody.<RuntimeException>sneakyThrow(failure);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Builds an App Inventor screen with a label, a web viewer and an extended web viewer; the label
 * acts as a bar that follows the extended viewer's progress value, and download requests are
 * passed to that viewer's DownloadFile method. run() resets the form's environments and queues.
 * When the REPL flag is set it applies settings at once; otherwise it conses screen setup,
 * components, handlers and event registrations onto lists. $define() calls run(), then drains
 * those lists: it registers events, binds global variables, forces deferred setup, and creates,
 * configures and initialises each component. Events reach handlers through dispatchEvent, which
 * finds them in the form environment, while quotesFrame maps each ModuleMethod selector back to a
 * method here.
 */
package com.miredor.udyogaraj;

import com.ghostfox.moliata.ExtendedWebViewer;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Form subclass that is also its own Runnable module body: run() builds the registration state and
 * $define() consumes it, while the static fields hold interned symbols and constants shared by all
 * instances.
 */
public class quotes extends Form implements Runnable {
    /**
     * Zero-argument procedures around the static setup methods; they are static but assigned by
     * every constructor call, so they refer to the frame of the most recently constructed form.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod screenSetupThunk = null;
    static ModuleMethod label1ReplThunk = null;
    static ModuleMethod label1Thunk = null;
    static ModuleMethod webViewer1ReplThunk = null;
    static ModuleMethod webViewer1Thunk = null;
    /**
     * Set to null at the start of run() and to this by $define() once run() has returned, whether
     * run() succeeded or its exception was reported.
     */
    public static quotes quotes;
    /**
     * Interned symbols naming runtime procedures, component properties, events, handlers and YAIL
     * type names; the form environment is keyed by symbols, so a lookup finds a binding only under
     * the same interned name.
     */
    static final SimpleSymbol ANY_TYPE;
    static final SimpleSymbol LOOKUP_HANDLER;
    static final SimpleSymbol DISPATCH_EVENT;
    static final SimpleSymbol SEND_ERROR;
    static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION;
    static final SimpleSymbol ADD_TO_GLOBAL_VARS;
    static final SimpleSymbol ADD_TO_COMPONENTS;
    static final SimpleSymbol ADD_TO_EVENTS;
    static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT;
    static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT;
    static final SimpleSymbol ANDROID_LOG_FORM;
    static final SimpleSymbol ON_DOWNLOAD_NEEDED;
    static final SimpleSymbol ON_DOWNLOAD_NEEDED_HANDLER;
    static final SimpleSymbol TEXT_TYPE;
    /**
     * Type lists passed with a primitive or method call, one entry per argument: five text values
     * for DownloadFile, two numbers each for the >= and < checks, and two values of any type for
     * the two = checks in the progress handler.
     */
    static final PairWithPosition DOWNLOAD_FILE_ARG_TYPES;
    static final SimpleSymbol URL_VARIABLE;
    static final SimpleSymbol DOWNLOAD_FILE;
    static final SimpleSymbol ON_PROGRESS_CHANGED;
    static final SimpleSymbol ON_PROGRESS_CHANGED_HANDLER;
    static final PairWithPosition COMPLETE_EQUAL_ARG_TYPES;
    static final SimpleSymbol WIDTH_PERCENT;
    static final SimpleSymbol VISIBLE;
    static final PairWithPosition IN_PROGRESS_EQUAL_ARG_TYPES;
    static final SimpleSymbol NUMBER_TYPE;
    static final PairWithPosition LESS_ARG_TYPES;
    static final IntNum ONE_HUNDRED;
    static final PairWithPosition GREATER_EQUAL_ARG_TYPES;
    static final SimpleSymbol PROGRESS_VARIABLE;
    /**
     * Fully qualified class names handed to the component factory; the REPL and non-REPL copies
     * hold the same text.
     */
    static final FString EXTENDED_WEB_VIEWER_TYPE;
    static final FString EXTENDED_WEB_VIEWER_REPL_TYPE;
    static final FString WEB_VIEWER_TYPE;
    static final SimpleSymbol ZOOM_DISPLAY;
    static final SimpleSymbol HOME_URL;
    static final FString WEB_VIEWER_REPL_TYPE;
    static final FString LABEL_TYPE;
    static final SimpleSymbol TEXT;
    static final IntNum LABEL_WIDTH;
    static final SimpleSymbol WIDTH;
    static final IntNum LABEL_HEIGHT;
    static final SimpleSymbol HEIGHT;
    static final IntNum LABEL_FONT_SIZE;
    static final SimpleSymbol FONT_SIZE;
    static final IntNum LABEL_BACKGROUND_COLOR;
    static final SimpleSymbol BACKGROUND_COLOR;
    static final SimpleSymbol LABEL1;
    static final FString LABEL_REPL_TYPE;
    static final SimpleSymbol INITIALIZE;
    static final SimpleSymbol INITIALIZE_HANDLER;
    static final SimpleSymbol COMPONENT_TYPE;
    static final SimpleSymbol WEB_VIEWER1;
    static final SimpleSymbol WEB_VIEWER;
    static final SimpleSymbol EXTENDED_WEB_VIEWER1;
    static final SimpleSymbol TITLE_VISIBLE;
    static final SimpleSymbol TITLE;
    static final SimpleSymbol SHOW_STATUS_BAR;
    static final SimpleSymbol SCREEN_ORIENTATION;
    static final IntNum PRIMARY_COLOR_DARK_VALUE;
    static final SimpleSymbol PRIMARY_COLOR_DARK;
    static final IntNum PRIMARY_COLOR_VALUE;
    static final SimpleSymbol PRIMARY_COLOR;
    static final SimpleSymbol OPEN_SCREEN_ANIMATION;
    static final SimpleSymbol CLOSE_SCREEN_ANIMATION;
    static final SimpleSymbol APP_NAME;
    static final IntNum ONE;
    static final SimpleSymbol ALIGN_HORIZONTAL;
    static final SimpleSymbol BOOLEAN_TYPE;
    static final SimpleSymbol ACTION_BAR;
    static final SimpleSymbol THE_NULL_VALUE;
    static final SimpleSymbol GET_MESSAGE;
    static final SimpleSymbol FORM_NAME;
    public Boolean $Stdebug$Mnform$St;
    /**
     * These fields are assigned by name through SlotSet in $define(), so each field name must
     * equal its component symbol: Label1, Web_Viewer1 and ExtendedWebViewer1.
     */
    public ExtendedWebViewer ExtendedWebViewer1;
    public Label Label1;
    public WebViewer Web_Viewer1;
    /**
     * Registration queues filled by run() through the add-to methods. Each add conses onto the
     * front, so the lists hold entries newest first until $define() reverses or walks them.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps component names, handler names and the form's own name to their values; component
     * creation and dispatchEvent both read it.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Receives the evaluated global variables that $define() takes from
     * global$Mnvars$Mnto$Mncreate.
     */
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Procedure objects for the form's Scheme-callable operations, each tied by the constructor to
     * a quotesFrame selector.
     */
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod quotes$Initialize;
    public final ModuleMethod ExtendedWebViewer1$OnProgressChanged;
    public final ModuleMethod ExtendedWebViewer1$OnDownloadNeeded;

    static {
        // A single try covers the whole initialiser so any Throwable leaves through rethrow. Order
        // matters because the type lists embed symbols such as TEXT_TYPE and NUMBER_TYPE that must
        // already be assigned.
        try {
            ANY_TYPE = (SimpleSymbol) new SimpleSymbol("any").readResolve();
            LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            ON_DOWNLOAD_NEEDED = (SimpleSymbol) new SimpleSymbol("OnDownloadNeeded").readResolve();
            ON_DOWNLOAD_NEEDED_HANDLER = (SimpleSymbol) new SimpleSymbol("ExtendedWebViewer1$OnDownloadNeeded").readResolve();
            TEXT_TYPE = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            DOWNLOAD_FILE_ARG_TYPES = PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(TEXT_TYPE, LList.Empty,
                    "/tmp/1541955744022_0.7384810339837398-0/youngandroidproject/../src/com/miredor/udyogaraj/quotes.yail",
                    233614),
                    "/tmp/1541955744022_0.7384810339837398-0/youngandroidproject/../src/com/miredor/udyogaraj/quotes.yail",
                    233609),
                    "/tmp/1541955744022_0.7384810339837398-0/youngandroidproject/../src/com/miredor/udyogaraj/quotes.yail",
                    233604),
                    "/tmp/1541955744022_0.7384810339837398-0/youngandroidproject/../src/com/miredor/udyogaraj/quotes.yail",
                    233599),
                    "/tmp/1541955744022_0.7384810339837398-0/youngandroidproject/../src/com/miredor/udyogaraj/quotes.yail",
                    233593);
            URL_VARIABLE = (SimpleSymbol) new SimpleSymbol("$url").readResolve();
            DOWNLOAD_FILE = (SimpleSymbol) new SimpleSymbol("DownloadFile").readResolve();
            ON_PROGRESS_CHANGED = (SimpleSymbol) new SimpleSymbol("OnProgressChanged").readResolve();
            ON_PROGRESS_CHANGED_HANDLER = (SimpleSymbol) new SimpleSymbol("ExtendedWebViewer1$OnProgressChanged").readResolve();
            COMPLETE_EQUAL_ARG_TYPES = PairWithPosition.make(ANY_TYPE,
                    PairWithPosition.make(ANY_TYPE, LList.Empty,
                    "/tmp/1541955744022_0.7384810339837398-0/youngandroidproject/../src/com/miredor/udyogaraj/quotes.yail",
                    225800),
                    "/tmp/1541955744022_0.7384810339837398-0/youngandroidproject/../src/com/miredor/udyogaraj/quotes.yail",
                    225795);
            WIDTH_PERCENT = (SimpleSymbol) new SimpleSymbol("WidthPercent").readResolve();
            VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
            IN_PROGRESS_EQUAL_ARG_TYPES = PairWithPosition.make(ANY_TYPE,
                    PairWithPosition.make(ANY_TYPE, LList.Empty,
                    "/tmp/1541955744022_0.7384810339837398-0/youngandroidproject/../src/com/miredor/udyogaraj/quotes.yail",
                    225541),
                    "/tmp/1541955744022_0.7384810339837398-0/youngandroidproject/../src/com/miredor/udyogaraj/quotes.yail",
                    225536);
            NUMBER_TYPE = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            LESS_ARG_TYPES = PairWithPosition.make(NUMBER_TYPE,
                    PairWithPosition.make(NUMBER_TYPE, LList.Empty,
                    "/tmp/1541955744022_0.7384810339837398-0/youngandroidproject/../src/com/miredor/udyogaraj/quotes.yail",
                    225521),
                    "/tmp/1541955744022_0.7384810339837398-0/youngandroidproject/../src/com/miredor/udyogaraj/quotes.yail",
                    225513);
            ONE_HUNDRED = IntNum.make(100);
            GREATER_EQUAL_ARG_TYPES = PairWithPosition.make(NUMBER_TYPE,
                    PairWithPosition.make(NUMBER_TYPE, LList.Empty,
                    "/tmp/1541955744022_0.7384810339837398-0/youngandroidproject/../src/com/miredor/udyogaraj/quotes.yail",
                    225424),
                    "/tmp/1541955744022_0.7384810339837398-0/youngandroidproject/../src/com/miredor/udyogaraj/quotes.yail",
                    225416);
            PROGRESS_VARIABLE = (SimpleSymbol) new SimpleSymbol("$progress").readResolve();
            EXTENDED_WEB_VIEWER_TYPE = new FString("com.ghostfox.moliata.ExtendedWebViewer");
            EXTENDED_WEB_VIEWER_REPL_TYPE = new FString("com.ghostfox.moliata.ExtendedWebViewer");
            WEB_VIEWER_TYPE = new FString("com.google.appinventor.components.runtime.WebViewer");
            ZOOM_DISPLAY = (SimpleSymbol) new SimpleSymbol("ZoomDisplay").readResolve();
            HOME_URL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
            WEB_VIEWER_REPL_TYPE = new FString("com.google.appinventor.components.runtime.WebViewer");
            LABEL_TYPE = new FString("com.google.appinventor.components.runtime.Label");
            TEXT = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            LABEL_WIDTH = IntNum.make(-1001);
            WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            LABEL_HEIGHT = IntNum.make(2);
            HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            LABEL_FONT_SIZE = IntNum.make(4);
            FONT_SIZE = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            // two words, so the colour value stays a positive number
            int[] backgroundColorWords = new int[2];
            // Only the low word is set; the high word keeps the zero it got when the array was
            // created.
            backgroundColorWords[0] = -14575885;
            LABEL_BACKGROUND_COLOR = IntNum.make(backgroundColorWords);
            BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            LABEL1 = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
            LABEL_REPL_TYPE = new FString("com.google.appinventor.components.runtime.Label");
            INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            INITIALIZE_HANDLER = (SimpleSymbol) new SimpleSymbol("quotes$Initialize").readResolve();
            COMPONENT_TYPE = (SimpleSymbol) new SimpleSymbol("component").readResolve();
            WEB_VIEWER1 = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
            WEB_VIEWER = (SimpleSymbol) new SimpleSymbol("WebViewer").readResolve();
            EXTENDED_WEB_VIEWER1 = (SimpleSymbol) new SimpleSymbol("ExtendedWebViewer1").readResolve();
            TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            SHOW_STATUS_BAR = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
            SCREEN_ORIENTATION = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
            // Built like the label colour, with the low word set and the high word zero; both
            // primary colours get the same value.
            int[] primaryColorDarkWords = new int[2];
            primaryColorDarkWords[0] = -12303292;
            PRIMARY_COLOR_DARK_VALUE = IntNum.make(primaryColorDarkWords);
            PRIMARY_COLOR_DARK = (SimpleSymbol) new SimpleSymbol("PrimaryColorDark").readResolve();
            int[] primaryColorWords = new int[2];
            primaryColorWords[0] = -12303292;
            PRIMARY_COLOR_VALUE = IntNum.make(primaryColorWords);
            PRIMARY_COLOR = (SimpleSymbol) new SimpleSymbol("PrimaryColor").readResolve();
            OPEN_SCREEN_ANIMATION = (SimpleSymbol) new SimpleSymbol("OpenScreenAnimation").readResolve();
            CLOSE_SCREEN_ANIMATION = (SimpleSymbol) new SimpleSymbol("CloseScreenAnimation").readResolve();
            APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            ONE = IntNum.make(1);
            ALIGN_HORIZONTAL = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
            BOOLEAN_TYPE = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            ACTION_BAR = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
            THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            FORM_NAME = (SimpleSymbol) new SimpleSymbol("quotes").readResolve();
        } catch (Throwable e) {
            // A static initialiser cannot declare checked exceptions, so rethrow lets one escape
            // anyway.
            throw rethrow(e);
        }
    }

    /**
     * Registers the module and builds one quotesFrame whose form field points back here. The last
     * ModuleMethod argument packs the maximum argument count times 4096 plus the minimum: 4097 is
     * exactly one, 8193 one or two (lookup-in-form-environment with or without a default), 16388
     * four, 20485 five, and 0 none. Each selector number must match a case in quotesFrame's apply
     * and match switches.
     */
    public quotes() {
        ModuleInfo.register(this);
        quotesFrame frame = new quotesFrame();
        // Must be set before any ModuleMethod below is called, since every instance-method
        // selector goes through frame.form.
        frame.form = this;
        android$Mnlog$Mnform = new ModuleMethod(frame, 1, ANDROID_LOG_FORM, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, ADD_TO_FORM_ENVIRONMENT, 8194);
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, LOOKUP_IN_FORM_ENVIRONMENT, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 7, ADD_TO_EVENTS, 8194);
        add$Mnto$Mncomponents = new ModuleMethod(frame, 8, ADD_TO_COMPONENTS, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, ADD_TO_GLOBAL_VARS, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, ADD_TO_FORM_DO_AFTER_CREATION, 4097);
        send$Mnerror = new ModuleMethod(frame, 11, SEND_ERROR, 4097);
        process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 13, DISPATCH_EVENT, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 14, LOOKUP_HANDLER, 8194);
        nullValueThunk = new ModuleMethod(frame, 15, null, 0);
        // The thunk for *the-null-value* gets a source-location property; like the other setup
        // thunks, its name is null.
        nullValueThunk.setProperty("source-location", "/tmp/runtime4310353099224701044.scm:553");
        $define = new ModuleMethod(frame, 16, "$define", 0);
        screenSetupThunk = new ModuleMethod(frame, 17, null, 0);
        quotes$Initialize = new ModuleMethod(frame, 18, INITIALIZE_HANDLER, 0);
        label1ReplThunk = new ModuleMethod(frame, 19, null, 0);
        label1Thunk = new ModuleMethod(frame, 20, null, 0);
        webViewer1ReplThunk = new ModuleMethod(frame, 21, null, 0);
        webViewer1Thunk = new ModuleMethod(frame, 22, null, 0);
        ExtendedWebViewer1$OnProgressChanged = new ModuleMethod(frame, 23, ON_PROGRESS_CHANGED_HANDLER, 4097);
        ExtendedWebViewer1$OnDownloadNeeded = new ModuleMethod(frame, 24, ON_DOWNLOAD_NEEDED_HANDLER, 20485);
    }

    /**
     * Property thunk passed to addComponentWithinRepl when the REPL flag is set. It sets Label1's
     * background colour, font size, height, width and text, and returns the result of the last
     * set. Properties are addressed by the symbol Label1, so the component must already be bound
     * under that name.
     */
    static Object label1ReplSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(LABEL1, BACKGROUND_COLOR, LABEL_BACKGROUND_COLOR, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(LABEL1, FONT_SIZE, LABEL_FONT_SIZE, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(LABEL1, HEIGHT, LABEL_HEIGHT, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(LABEL1, WIDTH, LABEL_WIDTH, NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(LABEL1, TEXT, "loading", TEXT_TYPE);
    }

    /**
     * Non-REPL counterpart of label1ReplSetup. $define()'s second component pass runs it after
     * every component has been created and bound, so the Label1 lookup succeeds.
     */
    static Object label1Setup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(LABEL1, BACKGROUND_COLOR, LABEL_BACKGROUND_COLOR, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(LABEL1, FONT_SIZE, LABEL_FONT_SIZE, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(LABEL1, HEIGHT, LABEL_HEIGHT, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(LABEL1, WIDTH, LABEL_WIDTH, NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(LABEL1, TEXT, "loading", TEXT_TYPE);
    }

    /**
     * Value thunk for the global *the-null-value*; $define() calls it and binds the null it
     * returns in the global variable environment.
     */
    static Object nullValue() {
        return null;
    }

    /**
     * Applies the screen's designer properties to the form named quotes. run() wraps this in a
     * Promise, and $define() forces it after binding global variables and before creating
     * components. The same settings appear inline in run()'s REPL branch, so a change here needs
     * the matching change there.
     */
    static Object screenSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(FORM_NAME, ACTION_BAR, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, ALIGN_HORIZONTAL, ONE, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "ur", TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, CLOSE_SCREEN_ANIMATION, "fade", TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, OPEN_SCREEN_ANIMATION, "fade", TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, PRIMARY_COLOR, PRIMARY_COLOR_VALUE, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, PRIMARY_COLOR_DARK, PRIMARY_COLOR_DARK_VALUE, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, SCREEN_ORIENTATION, "portrait", TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, SHOW_STATUS_BAR, Boolean.FALSE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "quotes", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
    }

    /**
     * Sets the web viewer's home page and turns zoom display off; used when the component is added
     * in the REPL.
     */
    static Object webViewer1ReplSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HOME_URL, "https://quotes.example/", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, ZOOM_DISPLAY, Boolean.FALSE, BOOLEAN_TYPE);
    }

    /**
     * Non-REPL version, run in $define()'s property pass.
     */
    static Object webViewer1Setup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HOME_URL, "https://quotes.example/", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, ZOOM_DISPLAY, Boolean.FALSE, BOOLEAN_TYPE);
    }

    /**
     * Runnable entry point called by $define(). It routes output to VoidConsumer so that values
     * written by the module body are dropped, then hands the saved consumer and any failure to
     * ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            run(instance);
            failure = null;
        } catch (Throwable th) {
            failure = th;
        }
        ModuleBody.runCleanup(instance, failure, consumer);
    }

    /**
     * Module body. After resetting state, it handles the screen, its three components and its
     * three event handlers. Each is either acted on at once when
     * runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is not false, or queued for $define(). In the non-REPL
     * case it leaves three event pairs, three component descriptors and one deferred promise.
     */
    public final void run(CallContext $ctx) throws Throwable {
        Consumer result = $ctx.consumer;
        // The runtime module has to run before its globals, such as the REPL flag, are read below.
        runtime.$instance.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        // Both environment names derive from FORM_NAME: quotes, and quotes plus -global-vars.
        form$Mnenvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(FORM_NAME), "-global-vars");
        global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        // Cleared here; $define() sets it to this only after run() returns.
        quotes = null;
        form$Mnname$Mnsymbol = FORM_NAME;
        // Reset to empty so that a repeated run() starts with fresh queues instead of adding to
        // the old ones.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // in the REPL everything is applied at once, otherwise it is queued until the form is created
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(FORM_NAME, ACTION_BAR, Boolean.TRUE, BOOLEAN_TYPE);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, ALIGN_HORIZONTAL, ONE, NUMBER_TYPE);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "ur", TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, CLOSE_SCREEN_ANIMATION, "fade", TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, OPEN_SCREEN_ANIMATION, "fade", TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, PRIMARY_COLOR, PRIMARY_COLOR_VALUE, NUMBER_TYPE);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, PRIMARY_COLOR_DARK, PRIMARY_COLOR_DARK_VALUE, NUMBER_TYPE);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, SCREEN_ORIENTATION, "portrait", TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, SHOW_STATUS_BAR, Boolean.FALSE, BOOLEAN_TYPE);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "quotes", TEXT_TYPE);
            // Writes the last setter's result to the consumer, which the no-argument run() has
            // replaced with VoidConsumer.
            Values.writeValues(runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE), result);
        } else {
            // Deferred: the Promise runs screenSetup when $define() forces it, by which time the
            // form is bound under quotes.
            addToFormDoAfterCreation(new Promise(screenSetupThunk));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The handler is stored under quotes$Initialize; dispatchEvent finds it only if
            // lookupHandler builds that same name from quotes and Initialize.
            runtime.addToCurrentFormEnvironment(INITIALIZE_HANDLER, quotes$Initialize);
        } else {
            addToFormEnvironment(INITIALIZE_HANDLER, quotes$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "quotes", "Initialize");
        } else {
            // Queued as the pair (quotes . Initialize), which $define() registers with
            // EventDispatcher after run() returns.
            addToEvents(FORM_NAME, INITIALIZE);
        }
        // Cleared here; $define() assigns the created Label through SlotSet.
        Label1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // In the REPL the component is added at once together with its property thunk;
            // otherwise a four-part descriptor is queued.
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, LABEL_REPL_TYPE, LABEL1, label1ReplThunk), result);
        } else {
            addToComponents(FORM_NAME, LABEL_TYPE, LABEL1, label1Thunk);
        }
        Web_Viewer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, WEB_VIEWER_REPL_TYPE, WEB_VIEWER1, webViewer1ReplThunk), result);
        } else {
            addToComponents(FORM_NAME, WEB_VIEWER_TYPE, WEB_VIEWER1, webViewer1Thunk);
        }
        ExtendedWebViewer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Boolean.FALSE takes the place of a property thunk, so $define() skips the property
            // pass for this component; its WebViewer link is set later by quotes$Initialize.
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, EXTENDED_WEB_VIEWER_REPL_TYPE, EXTENDED_WEB_VIEWER1, Boolean.FALSE), result);
        } else {
            addToComponents(FORM_NAME, EXTENDED_WEB_VIEWER_TYPE, EXTENDED_WEB_VIEWER1, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(ON_PROGRESS_CHANGED_HANDLER, ExtendedWebViewer1$OnProgressChanged);
        } else {
            addToFormEnvironment(ON_PROGRESS_CHANGED_HANDLER, ExtendedWebViewer1$OnProgressChanged);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "ExtendedWebViewer1", "OnProgressChanged");
        } else {
            // Each stored handler pairs with a queued event. Dropping the event leaves the handler
            // unreachable, and dropping the handler leaves the event with nothing to find.
            addToEvents(EXTENDED_WEB_VIEWER1, ON_PROGRESS_CHANGED);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(ON_DOWNLOAD_NEEDED_HANDLER, ExtendedWebViewer1$OnDownloadNeeded);
        } else {
            addToFormEnvironment(ON_DOWNLOAD_NEEDED_HANDLER, ExtendedWebViewer1$OnDownloadNeeded);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "ExtendedWebViewer1", "OnDownloadNeeded");
        } else {
            addToEvents(EXTENDED_WEB_VIEWER1, ON_DOWNLOAD_NEEDED);
        }
        runtime.initRuntime();
    }

    public void androidLogForm(Object message) {
    }

    /**
     * Logs, then binds name to object in the form environment. The component pass of $define() and
     * the handler registrations both use it, and a later call with the same name rebinds it.
     */
    public void addToFormEnvironment(Symbol name, Object object) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, object));
        form$Mnenvironment.put(name, object);
    }

    /**
     * Returns defaultValue when the form environment has not been created yet or has no binding
     * for name, so callers can compare the result with their default instead of catching an error.
     */
    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        boolean isBound = form$Mnenvironment != null && form$Mnenvironment.isBound(name);
        return isBound ? form$Mnenvironment.get(name) : defaultValue;
    }

    /**
     * One-argument form used by dispatchEvent and lookupHandler; an unbound name yields
     * Boolean.FALSE.
     */
    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    /**
     * Unlike lookupInFormEnvironment, this does not check for a missing environment, so run() must
     * already have created form$Mnenvironment.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return form$Mnenvironment.isBound(name);
    }

    /**
     * Same as addToFormEnvironment, but for the global variable environment.
     */
    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment, object));
        global$Mnvar$Mnenvironment.put(name, object);
    }

    /**
     * Pushes (component . event) onto the front. After a non-REPL run() the list reads
     * OnDownloadNeeded, OnProgressChanged, then Initialize, and $define() registers them in that
     * order.
     */
    public void addToEvents(Object componentName, Object eventName) {
        events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
    }

    /**
     * Pushes the descriptor (container type name thunk). $define() reads its parts with car, cadr,
     * caddr and cadddr, so the order here must match.
     */
    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), components$Mnto$Mncreate);
    }

    /**
     * Pushes (var thunk); $define() reverses the list and calls each thunk to get the variable's
     * value.
     */
    public void addToGlobalVars(Object var, Object valThunk) {
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Pushes a thunk or Promise; $define() reverses the list and forces each entry in the order it
     * was added.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Converts the error object to its string, passing null through as null, before handing it to
     * RetValManager.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Gets the message by calling getMessage on the exception through Kawa's named-part lookup. It
     * then raises an alert titled with the YailRuntimeError's type, or Runtime Error otherwise,
     * with the button text End Application. Any failure inside is rethrown unchecked.
     */
    public void processException(Object exception) {
        try {
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, GET_MESSAGE));
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                    exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Returns true only when a handler ran without throwing. If the component's name is no longer
     * bound, the delegation is removed so the event stops arriving here. If the name is bound to a
     * different object from the one firing, the event is ignored and stays registered.
     */
    @Override
    public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
        boolean handled = false;
        SimpleSymbol componentSymbol = misc.string$To$Symbol(registeredComponentName);
        if (!isBoundInFormEnvironment(componentSymbol)) {
            EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
        } else if (lookupInFormEnvironment(componentSymbol) == componentObject) {
            Object handler = lookupHandler(registeredComponentName, eventName);
            try {
                // The argument array becomes a Scheme list so that apply passes its entries as
                // separate arguments, for example five values for OnDownloadNeeded.
                Scheme.apply.apply2(handler, LList.makeList(args, 0));
                handled = true;
            } catch (Throwable throwable) {
                androidLogForm(throwable.getMessage());
                throwable.printStackTrace();
                processException(throwable);
            }
        }
        return handled;
    }

    /**
     * Builds the full handler name with EventDispatcher.makeFullEventName and looks it up. The
     * result must match the names run() stored handlers under, such as
     * ExtendedWebViewer1$OnProgressChanged, and is Boolean.FALSE when nothing is bound.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        SimpleSymbol eventFullName = misc.string$To$Symbol(EventDispatcher.makeFullEventName(
                componentName == null ? null : componentName.toString(),
                eventName == null ? null : eventName.toString()));
        return lookupInFormEnvironment(eventFullName);
    }

    /**
     * Joins the names of the given symbols into one symbol; for example, Label1 and Text give
     * Label1Text. A non-Symbol argument fails the cast with ClassCastException, and a non-string
     * result from string-append is reported as WrongType for string->symbol.
     */
    public static SimpleSymbol symbolAppend(Object... args) throws Throwable {
        LList reverseOnto = LList.Empty;
        Object rest = LList.makeList(args, 0);
        // Strings are consed onto the front, so the list comes out reversed, and reverseInPlace
        // below restores the argument order.
        while (rest != LList.Empty) {
            Pair pair = (Pair) rest;
            rest = pair.getCdr();
            reverseOnto = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), reverseOnto);
        }
        Object result = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(reverseOnto));
        try {
            return misc.string$To$Symbol((CharSequence) result);
        } catch (ClassCastException cce) {
            throw new WrongType(cce, "string->symbol", 1, result);
        }
    }

    /**
     * Creates the screen by running the module body, then draining the queues it built. A
     * YailRuntimeError from the creation passes is shown through processException and lets
     * $define() return normally. Any other Throwable escapes through rethrow.
     */
    @Override
    public void $define() {
        try {
            Language.setDefaults(Scheme.getInstance());
            try {
                // An exception from run() is reported but does not stop creation; the form
                // continues with whatever run() queued before it failed.
                run();
            } catch (Exception e) {
                androidLogForm(e.getMessage());
                processException(e);
            }
            // The form must be bound under quotes before the component pass, which finds each
            // container by looking up the descriptor's first part; that part is quotes for all
            // three components.
            quotes = this;
            addToFormEnvironment(FORM_NAME, this);
            // Registers each queued (component . event) pair with EventDispatcher in list order,
            // newest first.
            Object events = events$Mnto$Mnregister;
            while (events != LList.Empty) {
                Pair pair = (Pair) events;
                Object eventInfo = pair.getCar();
                Object componentName = lists.car.apply1(eventInfo);
                Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(),
                        eventName == null ? null : eventName.toString());
                events = pair.getCdr();
            }
            try {
                // Added last, so after the reversal *the-null-value* is evaluated after every
                // variable queued earlier.
                addToGlobalVars(THE_NULL_VALUE, nullValueThunk);
                Object varValPairs = lists.reverse(global$Mnvars$Mnto$Mncreate);
                while (varValPairs != LList.Empty) {
                    Pair pair = (Pair) varValPairs;
                    Object varVal = pair.getCar();
                    Object var = lists.car.apply1(varVal);
                    Object valThunk = lists.cadr.apply1(varVal);
                    // Each value thunk is called once and its result is bound; the cast fails if a
                    // queued variable is not a Symbol.
                    addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valThunk));
                    varValPairs = pair.getCdr();
                }
                // Forces deferred setup in the order it was queued; with the shown run(), this
                // includes the screenSetup promise.
                Object afterCreation = lists.reverse(form$Mndo$Mnafter$Mncreation);
                while (afterCreation != LList.Empty) {
                    Pair pair = (Pair) afterCreation;
                    misc.force(pair.getCar());
                    afterCreation = pair.getCdr();
                }
                // Three passes over the descriptors, in declaration order: create every component,
                // then run the property thunks, then call callInitialize. Creating all components
                // first means any property thunk can reach any component by name.
                LList componentDescriptors = lists.reverse(components$Mnto$Mncreate);
                Object descriptors = componentDescriptors;
                while (descriptors != LList.Empty) {
                    Pair pair = (Pair) descriptors;
                    Object componentInfo = pair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    // Looks up the container symbol, which for Label1 yields the form bound under
                    // quotes above; Invoke.make then builds the component from its class-name
                    // string and that container.
                    Object componentContainer = lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
                    Object componentObject = Invoke.make.apply2(componentType, componentContainer);
                    // The component is stored both in the field named after it and in the form
                    // environment, where dispatchEvent later compares it with the component that
                    // fires.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    addToFormEnvironment((Symbol) componentName, componentObject);
                    descriptors = pair.getCdr();
                }
                descriptors = componentDescriptors;
                while (descriptors != LList.Empty) {
                    Pair pair = (Pair) descriptors;
                    Object componentInfo = pair.getCar();
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    // Boolean.FALSE marks a component with no property thunk, such as
                    // ExtendedWebViewer1.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                    descriptors = pair.getCdr();
                }
                descriptors = componentDescriptors;
                while (descriptors != LList.Empty) {
                    Pair pair = (Pair) descriptors;
                    Object componentInfo = pair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    // Reads each component back from its field by name and passes it to
                    // callInitialize.
                    callInitialize(SlotGet.field.apply2(this, componentName));
                    descriptors = pair.getCdr();
                }
            } catch (YailRuntimeError e) {
                processException(e);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Handler for the screen's Initialize event: sets ExtendedWebViewer1's WebViewer property to
     * the component bound as Web_Viewer1. The lookup happens when the event fires, so it relies on
     * $define() having already bound Web_Viewer1.
     */
    public Object quotes$Initialize() throws Throwable {
        runtime.setThisForm();
        return runtime.setAndCoerceProperty$Ex(EXTENDED_WEB_VIEWER1, WEB_VIEWER, runtime.lookupInCurrentFormEnvironment(WEB_VIEWER1), COMPONENT_TYPE);
    }

    /**
     * Handler for ExtendedWebViewer1's progress event; Label1 serves as a bar whose width
     * percentage follows the value.
     */
    public Object ExtendedWebViewer1$OnProgressChanged(Object $progress) throws Throwable {
        Object progress = runtime.sanitizeComponentData($progress);
        runtime.setThisForm();
        Object result;
        // shows the label while 1 <= progress < 100 and hides it at 100
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.callYailPrimitive(Scheme.numGEq,
                        LList.list2(progress instanceof Package
                                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                                        runtime.getDisplayRepresentation(PROGRESS_VARIABLE), " is not bound in the current context"), "Unbound Variable")
                                : progress, ONE), GREATER_EQUAL_ARG_TYPES, ">="),
                        runtime.callYailPrimitive(Scheme.numLss,
                                LList.list2(progress instanceof Package
                                        ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                                                runtime.getDisplayRepresentation(PROGRESS_VARIABLE), " is not bound in the current context"), "Unbound Variable")
                                        : progress, ONE_HUNDRED), LESS_ARG_TYPES, "<")),
                IN_PROGRESS_EQUAL_ARG_TYPES, "=") != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(LABEL1, VISIBLE, Boolean.TRUE, BOOLEAN_TYPE);
            if (progress instanceof Package) {
                progress = runtime.signalRuntimeError(strings.stringAppend("The variable ",
                        runtime.getDisplayRepresentation(PROGRESS_VARIABLE), " is not bound in the current context"), "Unbound Variable");
            }
            // The width percentage equals the progress value, so 1 gives a sliver and 99 nearly
            // the full width.
            result = runtime.setAndCoerceProperty$Ex(LABEL1, WIDTH_PERCENT, progress, NUMBER_TYPE);
        } else {
            if (progress instanceof Package) {
                progress = runtime.signalRuntimeError(strings.stringAppend("The variable ",
                        runtime.getDisplayRepresentation(PROGRESS_VARIABLE), " is not bound in the current context"), "Unbound Variable");
            }
            // Only exactly 100 hides the label. Values outside 1 to 100, such as 0 or 150, return
            // Values.empty and leave its visibility and width unchanged.
            result = runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(progress, ONE_HUNDRED), COMPLETE_EQUAL_ARG_TYPES, "=") != Boolean.FALSE
                    ? runtime.setAndCoerceProperty$Ex(LABEL1, VISIBLE, Boolean.FALSE, BOOLEAN_TYPE) : Values.empty;
        }
        return result;
    }

    /**
     * Handler for ExtendedWebViewer1's download event, which passes the URL on to the component's
     * DownloadFile method. Only the sanitized URL is kept; the other four arguments are sanitized,
     * but the results are discarded.
     */
    public Object ExtendedWebViewer1$OnDownloadNeeded(Object $url, Object mimeType, Object userAgent, Object contentDisposition, Object contentLength) throws Throwable {
        Object url = runtime.sanitizeComponentData($url);
        runtime.sanitizeComponentData(mimeType);
        runtime.sanitizeComponentData(userAgent);
        runtime.sanitizeComponentData(contentDisposition);
        runtime.sanitizeComponentData(contentLength);
        runtime.setThisForm();
        Pair args = LList.list1("");
        if (url instanceof Package) {
            url = runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(URL_VARIABLE), " is not bound in the current context"), "Unbound Variable");
        }
        // LList.list1 made a first cell holding an empty string, and chain4 appends url and three
        // more empty strings after it. The result, ("", url, "", "", ""), gives five text
        // arguments matching DOWNLOAD_FILE_ARG_TYPES, with the URL second.
        LList.chain4(args, url, "", "", "");
        // Calls DownloadFile on the component bound as ExtendedWebViewer1, coercing each argument
        // to text; the method's result becomes the handler's result.
        return runtime.callComponentMethod(EXTENDED_WEB_VIEWER1, DOWNLOAD_FILE, args, DOWNLOAD_FILE_ARG_TYPES);
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original Throwable propagates as it is. Declaring a
        // RuntimeException return type lets callers write throw rethrow(e) to end a code path.
        throw (T) thrown;
    }
}

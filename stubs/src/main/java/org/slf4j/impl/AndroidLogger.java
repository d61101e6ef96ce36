// Stand-in for an slf4j binding to android.util.Log with a settable level: no served jar has
// AndroidLogger.setLogLevel. Messages below the level are dropped; the rest go to android.util.Log.
package org.slf4j.impl;

import android.util.Log;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MarkerIgnoringBase;
import org.slf4j.helpers.MessageFormatter;

public final class AndroidLogger extends MarkerIgnoringBase {
    private static final long serialVersionUID = 1L;
    private static volatile int level = Log.INFO;

    private final String tag;

    AndroidLogger(String name) {
        this.name = name;
        String simple = name.substring(name.lastIndexOf('.') + 1);
        this.tag = simple.length() > 23 ? simple.substring(0, 23) : simple;
    }

    public static void setLogLevel(int logLevel) {
        level = logLevel;
    }

    private boolean on(int priority) {
        return priority >= level;
    }

    private void log(int priority, String msg, Throwable t) {
        if (!on(priority)) {
            return;
        }
        Log.println(priority, tag, t == null ? msg : msg + '\n' + Log.getStackTraceString(t));
    }

    private void format(int priority, String format, Object... args) {
        if (on(priority)) {
            FormattingTuple ft = MessageFormatter.arrayFormat(format, args);
            log(priority, ft.getMessage(), ft.getThrowable());
        }
    }

    public boolean isTraceEnabled() { return on(Log.VERBOSE); }
    public void trace(String msg) { log(Log.VERBOSE, msg, null); }
    public void trace(String format, Object arg) { format(Log.VERBOSE, format, arg); }
    public void trace(String format, Object arg1, Object arg2) { format(Log.VERBOSE, format, arg1, arg2); }
    public void trace(String format, Object... args) { format(Log.VERBOSE, format, args); }
    public void trace(String msg, Throwable t) { log(Log.VERBOSE, msg, t); }

    public boolean isDebugEnabled() { return on(Log.DEBUG); }
    public void debug(String msg) { log(Log.DEBUG, msg, null); }
    public void debug(String format, Object arg) { format(Log.DEBUG, format, arg); }
    public void debug(String format, Object arg1, Object arg2) { format(Log.DEBUG, format, arg1, arg2); }
    public void debug(String format, Object... args) { format(Log.DEBUG, format, args); }
    public void debug(String msg, Throwable t) { log(Log.DEBUG, msg, t); }

    public boolean isInfoEnabled() { return on(Log.INFO); }
    public void info(String msg) { log(Log.INFO, msg, null); }
    public void info(String format, Object arg) { format(Log.INFO, format, arg); }
    public void info(String format, Object arg1, Object arg2) { format(Log.INFO, format, arg1, arg2); }
    public void info(String format, Object... args) { format(Log.INFO, format, args); }
    public void info(String msg, Throwable t) { log(Log.INFO, msg, t); }

    public boolean isWarnEnabled() { return on(Log.WARN); }
    public void warn(String msg) { log(Log.WARN, msg, null); }
    public void warn(String format, Object arg) { format(Log.WARN, format, arg); }
    public void warn(String format, Object arg1, Object arg2) { format(Log.WARN, format, arg1, arg2); }
    public void warn(String format, Object... args) { format(Log.WARN, format, args); }
    public void warn(String msg, Throwable t) { log(Log.WARN, msg, t); }

    public boolean isErrorEnabled() { return on(Log.ERROR); }
    public void error(String msg) { log(Log.ERROR, msg, null); }
    public void error(String format, Object arg) { format(Log.ERROR, format, arg); }
    public void error(String format, Object arg1, Object arg2) { format(Log.ERROR, format, arg1, arg2); }
    public void error(String format, Object... args) { format(Log.ERROR, format, args); }
    public void error(String msg, Throwable t) { log(Log.ERROR, msg, t); }
}

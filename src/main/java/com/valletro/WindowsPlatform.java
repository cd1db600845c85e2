/*
 * Performs the Win32 side of borderless mode through JNA calls into user32, getting the native
 * window handle by reflection into LWJGL's display implementation. enableBorderless records the
 * windowed rectangle, strips the caption and sizing frame, and stretches the window over its
 * monitor. disableBorderless restores the frame and moves the window to the recorded rectangle or
 * a centred default. hasBorder lets the caller notice a frame that came back. windowedBounds is
 * the state shared by trackWindowedBounds and disableBorderless; off Windows or without a handle,
 * each entry point returns null, false or a fixed size.
 */
package com.valletro;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.lwjgl.opengl.Display;

public class WindowsPlatform {

    public static final int GWL_STYLE = -16;
    public static final int WS_CAPTION = 0x00C00000;
    public static final int WS_THICKFRAME = 0x00040000;
    public static final int SWP_NOSIZE = 0x0001;
    public static final int SWP_NOMOVE = 0x0002;
    public static final int SWP_NOZORDER = 0x0004;
    public static final int SWP_NOREDRAW = 0x0008;
    public static final int SWP_FRAMECHANGED = 0x0020;
    public static final int SW_SHOWNORMAL = 1;
    public static final int WM_SETREDRAW = 0x000B;
    public static final int RDW_INVALIDATE = 0x0001;
    public static final int RDW_ERASE = 0x0004;
    public static final int RDW_FRAME = 0x0400;
    public static final int RDW_ALLCHILDREN = 0x0080;
    public static final int RDW_UPDATENOW = 0x0100;

    /**
     * getFieldOrder fixes the native layout so JNA maps the four ints in the order user32 writes
     * them.
     */
    public static class RECT extends Structure {
        public int left, top, right, bottom;
        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList("left", "top", "right", "bottom");
        }
    }

    public static class MONITORINFO extends Structure {
        /**
         * 40 is the byte size of this layout: a 4-byte int, two 16-byte RECTs and another int.
         */
        public int cbSize = 40;
        public RECT rcMonitor = new RECT();
        public RECT rcWork = new RECT();
        public int dwFlags;
        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList("cbSize", "rcMonitor", "rcWork", "dwFlags");
        }
    }

    public interface User32 extends Library {
        /**
         * Loaded when INSTANCE is first used. Every use in this class follows an isWindows
         * check.
         */
        User32 INSTANCE = Native.loadLibrary("user32", User32.class);
        int GetWindowLongA(Pointer hwnd, int nIndex);
        int SetWindowLongA(Pointer hwnd, int nIndex, int dwNewLong);
        boolean SetWindowPos(Pointer hwnd, Pointer hwndInsertAfter, int x, int y, int cx, int cy, int uFlags);
        boolean GetWindowRect(Pointer hwnd, RECT rect);
        boolean GetClientRect(Pointer hwnd, RECT rect);
        Pointer MonitorFromWindow(Pointer hwnd, int dwFlags);
        boolean GetMonitorInfoA(Pointer hMonitor, MONITORINFO lpmi);
        boolean ShowWindow(Pointer hwnd, int nCmdShow);
        Pointer SendMessageA(Pointer hwnd, int msg, int wParam, int lParam);
        boolean RedrawWindow(Pointer hwnd, Pointer lprcUpdate, Pointer hrgnUpdate, int flags);
    }

    /**
     * Any os.name containing "win" counts; the check runs once at class load.
     */
    private static final boolean isWindows = System.getProperty("os.name").toLowerCase().contains("win");
    /**
     * Reflection handles are cached after the first successful lookup in getHwnd.
     */
    private static Method getImplMethod = null;
    private static Method getHwndMethod = null;

    /**
     * Stores left, top, width and height of the last window smaller than the desktop; null until
     * one is seen.
     */
    private static int[] windowedBounds = null;

    public static Pointer getHwnd() {
        if (!isWindows) return null;
        try {
            if (getImplMethod == null) {
                getImplMethod = Display.class.getDeclaredMethod("getImplementation");
                getImplMethod.setAccessible(true);
            }
            // The implementation object is cast to org.lwjgl.opengl.WindowsDisplay's method; any
            // mismatch or reflection error makes the method return null, and callers then do
            // nothing.
            Object displayImpl = getImplMethod.invoke(null);
            
            if (getHwndMethod == null) {
                Class<?> cls = Class.forName("org.lwjgl.opengl.WindowsDisplay");
                getHwndMethod = cls.getDeclaredMethod("getHwnd");
                getHwndMethod.setAccessible(true);
            }
            long hwndLong = (Long) getHwndMethod.invoke(displayImpl);
            return new Pointer(hwndLong);
        } catch (Exception e) { 
            return null; 
        }
    }

    public static void trackWindowedBounds() {
        if (!isWindows) return;
        Pointer hwnd = getHwnd();
        if (hwnd == null) return;

        RECT rect = new RECT();
        if (User32.INSTANCE.GetWindowRect(hwnd, rect)) {
            // For example, left 100 and right 1100 give w = 1000.
            int w = rect.right - rect.left;
            int h = rect.bottom - rect.top;

            int monW = Display.getDesktopDisplayMode().getWidth();
            int monH = Display.getDesktopDisplayMode().getHeight();

            // Ignore tiny or minimized window states
            if (w > 200 && h > 200) {
                // A window at least as large as the desktop mode in both dimensions is skipped, so
                // a monitor-filling window never overwrites the saved bounds. On a 1920x1080
                // desktop, a 1920x1050 window is kept because its height is smaller.
                if (w < monW || h < monH) {
                    // It's smaller than the monitor, so it's a valid windowed state
                    windowedBounds = new int[]{rect.left, rect.top, w, h};
                }
            }
        }
    }

    public static int[] enableBorderless() {
        if (!isWindows) return null;
        Pointer hwnd = getHwnd();
        if (hwnd == null) return null;

        // Save window location right before we hide the borders
        trackWindowedBounds();

        int style = User32.INSTANCE.GetWindowLongA(hwnd, GWL_STYLE);
        // Remove OS borders & resize frame
        style &= ~(WS_CAPTION | WS_THICKFRAME);
        // Only the caption and frame bits are cleared; all other style bits are written back
        // unchanged.
        User32.INSTANCE.SetWindowLongA(hwnd, GWL_STYLE, style);

        // If the monitor or its info can't be read, the style is already changed but the window
        // isn't moved. null is then returned, so the caller falls back to the desktop mode size.
        Pointer hMonitor = User32.INSTANCE.MonitorFromWindow(hwnd, 2);
        if (hMonitor != null) {
            MONITORINFO info = new MONITORINFO();
            if (User32.INSTANCE.GetMonitorInfoA(hMonitor, info)) {
                int x = info.rcMonitor.left;
                int y = info.rcMonitor.top;
                // For a second monitor whose rcMonitor runs from 1920 to 3840, x is 1920 and w is
                // 1920.
                int w = info.rcMonitor.right - info.rcMonitor.left;
                int h = info.rcMonitor.bottom - info.rcMonitor.top;

                // SWP_FRAMECHANGED makes the style change take effect; SWP_NOZORDER keeps the
                // stacking order, so the null insert-after handle is ignored.
                User32.INSTANCE.SetWindowPos(hwnd, null, x, y, w, h, SWP_FRAMECHANGED | SWP_NOZORDER);
                return new int[]{w, h};
            }
        }
        return null;
    }

    public static int[] disableBorderless() {
        if (!isWindows) return new int[]{854, 480};
        Pointer hwnd = getHwnd();
        if (hwnd == null) return new int[]{854, 480};

        int targetX, targetY, targetW, targetH;

        // windowedBounds is an outer window rectangle, so restoring it brings back the same outer
        // size; the client size is read back afterwards.
        if (windowedBounds != null) {
            targetX = windowedBounds[0];
            targetY = windowedBounds[1];
            targetW = windowedBounds[2];
            targetH = windowedBounds[3];
        } else {
            // Center on the desktop display mode
            int monW = Display.getDesktopDisplayMode().getWidth();
            int monH = Display.getDesktopDisplayMode().getHeight();
            targetW = 870; 
            targetH = 519;
            // On a 1920-wide desktop, x = (1920 - 870) / 2 = 525.
            targetX = (monW - targetW) / 2;
            targetY = (monH - targetH) / 2;
        }

        // 1. Stop Windows from repainting while we change the style
        User32.INSTANCE.SendMessageA(hwnd, WM_SETREDRAW, 0, 0);

        // Redraw is re-enabled in finally, so a throwing native call can't leave painting switched
        // off.
        try {
            // 2. Restore window borders
            int style = User32.INSTANCE.GetWindowLongA(hwnd, GWL_STYLE);
            style |= (WS_CAPTION | WS_THICKFRAME);
            User32.INSTANCE.SetWindowLongA(hwnd, GWL_STYLE, style);
            
            // 3. Force the window visible
            User32.INSTANCE.ShowWindow(hwnd, SW_SHOWNORMAL);

            // 4. Snap back to target size and location
            User32.INSTANCE.SetWindowPos(hwnd, null, targetX, targetY, targetW, targetH, SWP_FRAMECHANGED | SWP_NOZORDER);
        } finally {
            // 5. Resume Windows repainting and force a full redraw
            User32.INSTANCE.SendMessageA(hwnd, WM_SETREDRAW, 1, 0);
            User32.INSTANCE.RedrawWindow(hwnd, null, null, 
                RDW_INVALIDATE | RDW_ERASE | RDW_FRAME | RDW_ALLCHILDREN | RDW_UPDATENOW);
        }

        // 6. Query the client area size after the frame change
        int clientW = 854, clientH = 480;
        // The client area excludes the restored caption and frame, so the game is resized to its
        // drawable area; the fixed size remains if the query fails.
        RECT clientRect = new RECT();
        if (User32.INSTANCE.GetClientRect(hwnd, clientRect)) {
            clientW = clientRect.right - clientRect.left;
            clientH = clientRect.bottom - clientRect.top;
        }

        return new int[]{clientW, clientH};
    }

    /**
     * Either bit counts as a border. Off Windows or without a handle it reports false, so
     * BorderlessMod never drops its active flag there.
     */
    public static boolean hasBorder() {
        if (!isWindows) return false;
        Pointer hwnd = getHwnd();
        if (hwnd == null) return false;
        int style = User32.INSTANCE.GetWindowLongA(hwnd, GWL_STYLE);
        return (style & WS_CAPTION) != 0 || (style & WS_THICKFRAME) != 0;
    }
}

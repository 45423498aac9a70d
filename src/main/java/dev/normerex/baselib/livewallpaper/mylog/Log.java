package dev.normerex.baselib.livewallpaper.mylog;

/**
 * The live wallpaper's log: the library's own.
 */
public class Log extends dev.normerex.baselib.mylog.Log {
}

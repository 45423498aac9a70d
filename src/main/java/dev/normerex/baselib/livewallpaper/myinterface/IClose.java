/*
 * Declares one no-argument callback, onClose, for implementers to run when something closes.
 */
package dev.normerex.baselib.livewallpaper.myinterface;

public interface IClose {
    public void onClose();
}

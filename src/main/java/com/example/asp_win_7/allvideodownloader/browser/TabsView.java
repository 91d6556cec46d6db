package com.example.asp_win_7.allvideodownloader.browser;

/**
 * A view that knows about the state of the tabs.
 */
public interface TabsView {

    /**
     * Notify the view that a new tab has been added and all views must update
     * their tab lists.
     */
    void tabAdded();

    /**
     * Notify the view that a tab at a certain position has been removed.
     */
    void tabRemoved(int position);

    /**
     * Notify the view that the tab at the position has been changed.
     */
    void tabChanged(int position);

    /**
     * Notify the view that all tabs have been initialized and restored.
     */
    void tabsInitialized();
}

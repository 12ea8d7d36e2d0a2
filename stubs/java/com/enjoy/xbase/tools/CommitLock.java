// Stand-in for the com.enjoy.xbase library's CommitLock, written for this project: lets one job run at a time.
package com.enjoy.xbase.tools;

public class CommitLock {
    private boolean locked;

    /** Takes the lock: true when it was free, false when someone holds it. */
    public boolean getCommitLock() {
        if (locked) return false;
        locked = true;
        return true;
    }

    public void setCommitUnLock() {
        locked = false;
    }
}

// Stand-in for the com.enjoy.xbase library's ILoadRefresh, written for this project: "try again" from a load view.
package com.enjoy.xbase.ui.load;

public interface ILoadRefresh {
    void onRefresh();
}

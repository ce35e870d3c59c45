// Stand-in for CJT camera's ClickListener.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}

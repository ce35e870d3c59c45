package com.misarel.everisk.callback;

public interface Callback {
}

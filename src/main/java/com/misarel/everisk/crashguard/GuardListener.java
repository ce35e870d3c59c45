package com.misarel.everisk.crashguard;

public interface GuardListener {
}

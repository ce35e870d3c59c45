/*
 * Keeps the AbsService given to its constructor in a private field.
 */
package com.melvarex.base.module;

import com.melvarex.base.AbsService;

public class ServiceModule {
    private AbsService mAbsService;

    public ServiceModule(AbsService absService) {
        mAbsService = absService;
    }
}

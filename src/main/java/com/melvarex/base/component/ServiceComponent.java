/*
 * Declares the service-scoped contract that DaggerServiceComponent implements for AbsService
 * injection.
 */
package com.melvarex.base.component;

import com.melvarex.base.AbsService;
import com.melvarex.base.scope.ServiceScope;

/**
 * AbsService层使用
 */
@ServiceScope
public interface ServiceComponent {
    public void inject(AbsService service);
}

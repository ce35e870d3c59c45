/*
 * Service base that creates the PatientApi client from the inherited Retrofit when the service is
 * created.
 */
package com.obdavia.hospital.patient;

import com.melvarex.base.AbsService;

public class BaseService extends AbsService {
    protected PatientApi api;

    @Override
    public void onCreate() {
        super.onCreate();
        api = mRetrofit.create(PatientApi.class);
    }
}

package com.ixrerex.events.database;

import A0.B_2;
import A0.c_2;
import A0.n_2;

import E0.e_2;

import M5.a_2;

import S0.D_2;

import app.storage.s_2;
import app.storage.w_2;

import android.content.Context;

import tracking.TrackingDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventDB_Impl extends EventDB {
    /**
     * Volatile, so the double-checked read in trackingDao sees a fully built DAO.
     */
    public volatile TrackingDao dao;

    @Override
    public final List f(LinkedHashMap newTypeConverters) {
        return Arrays.asList(new B0.a_2[0]);
    }

    @Override
    public final n_2 d() {
        HashMap<String, String> shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> viewTables = new HashMap(0);
        // tracking_events is the only table listed here.
        return new n_2(this, shadowTablesMap, viewTables, "tracking_events");
    }

    @Override
    public final e_2 e(c_2 config) {
        B_2 _openCallback = new B_2(config, new D_2(this, 1, 1), "99f5323f040a6a2fb92b592403c44f8e",
                "34e16077ebed2f216dfb16a412251b22");
        Context context = config.a;
        a_2.i(context, "context");
        E0.c_2 configuration = new E0.c_2(context, config.b, _openCallback, false, false);
        return config.c.l(configuration);
    }

    @Override
    public final Set h() {
        // Empty set.
        return new HashSet();
    }

    @Override
    public final Map i() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        // TrackingDao is registered with an empty list.
        _typeConvertersMap.put(TrackingDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final TrackingDao trackingDao() {
        // Fast path with no lock once the DAO exists.
        if (dao != null) {
            return dao;
        }
        synchronized (this) {
            // Checked again under the lock, so threads that race past the first check still build
            // only one DAO.
            if (dao == null) {
                TrackingDao _tmp = new TrackingDao();
                // Every field is wired before dao is assigned, so no thread receives a half-built
                // DAO.
                _tmp.database = this;
                _tmp.insertionAdapter = new a1.b_2(_tmp, this, 7);
                _tmp.deletionAdapter = new s_2(_tmp, this, 1);
                _tmp.preparedStatement = new w_2(_tmp, this, 1);
                dao = _tmp;
            }
            TrackingDao trackingEntityDao = dao;
            return trackingEntityDao;
        }
    }
}

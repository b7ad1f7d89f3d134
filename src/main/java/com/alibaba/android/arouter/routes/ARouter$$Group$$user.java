/*
 * Registers the two activity routes of the "user" group by putting a RouteMeta for each path into
 * the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telravan.jzb.ui.login.LoginActivity;
import com.telravan.jzb.ui.main.MainActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Each key equals the path given to build, and Map.put replaces any entry already stored
        // under that key.
        atlas.put("/user/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/login", "user", null, -1, -2147483648));
        atlas.put("/user/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/user/main", "user", null, -1, -2147483648));
    }
}

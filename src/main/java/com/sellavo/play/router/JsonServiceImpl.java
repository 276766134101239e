/*
 * ARouter serialization service registered at /service/json that hands every JSON conversion to
 * JsonUtils, so ARouter and JsonUtils use the same rules when turning objects into JSON and back.
 * init does no setup.
 */
package com.sellavo.play.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.sellavo.play.arch.utils.JsonUtils;

import java.lang.reflect.Type;

import logging.Loggers;
import logging.Logging;

@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {
    private final Logging.Logger logger = Loggers.forTag(getClass().getSimpleName());

    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return JsonUtils.json2object(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return JsonUtils.object2json(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // Takes a reflective Type instead of a Class, so generic targets such as a List of some
        // type keep their type arguments; json2Object uses the Class overload of the same
        // JsonUtils method.
        return JsonUtils.json2object(input, clazz);
    }
}

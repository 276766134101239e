package com.m4399.framework.models;

import org.json.JSONObject;

/**
 * Base of the models filled from a server (or other) JSON reply.
 */
public abstract class ServerModel extends BaseModel {

    /**
     * Fills the model from the JSON object.
     */
    public abstract void parse(JSONObject json);
}

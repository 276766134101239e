package com.sellavo.play.model.entity.base;

/**
 * api接口只需返回DATA,不需要解析返回实体
 * -----------------
 * 此处为空实体
 *
 */
public class IgnoreResult {
    // 空实体
}

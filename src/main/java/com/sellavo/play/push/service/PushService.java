package com.sellavo.play.push.service;

// extend com.igexin.sdk.PushService
public class PushService extends com.igexin.sdk.PushService {
}

package com.sellavo.play.model.entity.base

/**
 * Response envelope of every app API (fields in [ResultEnvelope]).
 *
 * T is covariant, so an ApiResult<Foo> (or BaseResp<Foo>) is accepted where ApiResult<Foo?> is
 * expected, e.g. a service returning BaseResp<Foo> inside execute<Foo?> { ... }.
 */
open class ApiResult<out T> : ResultEnvelope<@UnsafeVariance T>()

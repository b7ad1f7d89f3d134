package com.beldator.common.mvp;

/**
 * Base of every screen model. Models only hand out the ApiClient's observables.
 */
public abstract class BaseModel implements IModel {
}

package com.lannovio.lib.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * One instance per screen component.
 */
@Scope
@Documented
@Retention(RUNTIME)
public @interface FragmentScope {
}

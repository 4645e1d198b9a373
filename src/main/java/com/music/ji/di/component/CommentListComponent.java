/*
 * Dagger component that injects CommentListActivity from CommentListModule plus what AppComponent
 * exposes; FragmentScope bindings are shared within one built component.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.CommentListModule;
import com.music.ji.mvp.ui.activity.CommentListActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CommentListModule.class)
public interface CommentListComponent {
  void inject(CommentListActivity activity);
}

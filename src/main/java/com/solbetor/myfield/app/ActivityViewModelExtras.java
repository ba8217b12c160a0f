package com.solbetor.myfield.app;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

/**
 * Hilt 2.54 builds every view model's SavedStateHandle from the CreationExtras it is given, but
 * activity 1.3.1 (the version that links here) predates CreationExtras: its ComponentActivity
 * neither enables saved-state handles nor supplies default extras, and its {@code by viewModels()}
 * passes empty ones. The Hilt_ activity bases call this class to do what activity 1.5 does.
 */
public final class ActivityViewModelExtras {
  private ActivityViewModelExtras() {
  }

  /**
   * Must run while the activity is being constructed, as ComponentActivity 1.5 does.
   */
  public static void enableSavedStateHandles(ComponentActivity activity) {
    SavedStateHandleSupport.enableSavedStateHandles(activity);
  }

  /**
   * The application, the activity as saved-state and view-model-store owner, and the intent's
   * extras as default arguments.
   */
  public static CreationExtras defaultCreationExtras(ComponentActivity activity) {
    MutableCreationExtras extras = new MutableCreationExtras();
    if (activity.getApplication() != null) {
      extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, activity.getApplication());
    }
    extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, activity);
    extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, activity);
    Intent intent = activity.getIntent();
    if (intent != null && intent.getExtras() != null) {
      extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, intent.getExtras());
    }
    return extras;
  }

  /**
   * Adds the activity's default extras to the extras a caller passes, when the caller passed none.
   */
  public static ViewModelProvider.Factory withDefaultCreationExtras(ComponentActivity activity,
      ViewModelProvider.Factory factory) {
    return new ViewModelProvider.Factory() {
      @Override
      public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        if (extras.get(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY) != null) {
          return factory.create(modelClass, extras);
        }
        MutableCreationExtras all = new MutableCreationExtras(defaultCreationExtras(activity));
        String key = extras.get(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY);
        if (key != null) {
          all.set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, key);
        }
        return factory.create(modelClass, all);
      }
    };
  }
}

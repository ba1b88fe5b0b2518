/*
 * Callback pair for a permission request result: granted or denied.
 */
package com.stone.permission;

import android.support.annotation.NonNull;

/**
 * 权限请求监听.
 */
public interface PermissionListener {
  void permissionGranted(@NonNull String[] permission);
  void permissionDenied(@NonNull String[] permission);
}

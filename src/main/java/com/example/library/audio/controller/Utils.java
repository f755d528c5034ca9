/*
 * Non-instantiable class whose only member is a private constructor.
 */
package com.example.library.audio.controller;

public final class Utils {
  private Utils() {}

}

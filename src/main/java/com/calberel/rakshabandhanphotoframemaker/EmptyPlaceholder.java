/*
 * Declares an empty package-private class with no members.
 */
package com.calberel.rakshabandhanphotoframemaker;

class EmptyPlaceholder {
}

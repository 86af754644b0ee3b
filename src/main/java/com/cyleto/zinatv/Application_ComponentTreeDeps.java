/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cyleto.zinatv;

class Application_ComponentTreeDeps {
}

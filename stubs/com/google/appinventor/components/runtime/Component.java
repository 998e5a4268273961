// Stand-in for the App Inventor runtime's Component: marks what the blocks can address.
package com.google.appinventor.components.runtime;

public interface Component {
}

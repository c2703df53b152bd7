// Stand-in for React Native's EventDispatcher interface, which the host app hands in; only the
// member this library calls.
package com.facebook.react.uimanager.events;

public interface EventDispatcher {
    // dispatches one event
    void dispatchEvent(Object event);
}

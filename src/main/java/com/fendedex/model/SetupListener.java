package com.fendedex.model;

/**
 * The billing setup listener of one GooglePayManager.
 */
final class SetupListener {
    final GooglePayManager manager;

    SetupListener(GooglePayManager manager) {
        this.manager = manager;
    }
}

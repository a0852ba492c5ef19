package atg.svc.ui;

import atg.web.UIConfiguration;

/**
 * The settings the service applications' pages share: those of the UI configuration. Each
 * application's configuration extends it with its own.
 */
public class CommonUIConfiguration extends UIConfiguration {
}

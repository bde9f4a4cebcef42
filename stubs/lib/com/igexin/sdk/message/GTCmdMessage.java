// Stand-in for the Getui push SDK (com.igexin.sdk, served only from the vendor's own repository):
// push is a vendor service, so nothing registers and no client id is issued; calls are logged.
package com.igexin.sdk.message;

public class GTCmdMessage {
}

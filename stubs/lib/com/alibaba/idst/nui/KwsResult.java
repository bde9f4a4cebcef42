// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui, a vendor AAR with a native engine; no
// registry serves it): speech recognition is a vendor service.
package com.alibaba.idst.nui;

public class KwsResult {
}

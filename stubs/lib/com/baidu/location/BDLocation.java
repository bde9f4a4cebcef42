// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location; no registry serves it): the
// project only names the type, as a parameter of its own location callback.
package com.baidu.location;

public class BDLocation {
}

// Stands in for cn.key.KeyboardUtil (custom number keyboard helper): the activities only declare fields of this type.
package cn.key;

public class KeyboardUtil {
}

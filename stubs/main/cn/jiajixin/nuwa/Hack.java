package cn.jiajixin.nuwa;

/** Stand-in for the hot-fix library's marker class, which classes only refer to. */
public class Hack {
}

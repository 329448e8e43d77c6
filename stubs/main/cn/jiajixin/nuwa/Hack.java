package cn.jiajixin.nuwa;

/** Stand-in for the hot-fix library's marker class. */
public class Hack {
}

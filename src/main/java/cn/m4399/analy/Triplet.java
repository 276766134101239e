/*
 * Holds two strings and one object in final fields set by the constructor.
 */
package cn.m4399.analy;

public class Triplet {
    public final String first;
    public final String second;
    public final Object third;

    public Triplet(String first, String second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

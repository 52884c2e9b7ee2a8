// Stand-in for the camera SDK's result holder (com.taltalia.publico.entity.QvResult), written from qvclass's calls.
package com.taltalia.publico.entity;

public class QvResult<T> {
    private final T result;

    public QvResult(T result) { this.result = result; }

    public T getResult() { return result; }
}

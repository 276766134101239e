/*
 * Holds one A/B experiment assignment, meaning its layer, experiment and group ids and the group's
 * named variables. It lets callers look up a variable by name, and its toString output lists every
 * field for logging.
 */
package cn.m4399.analy;

import java.util.List;

/**
 * A/B test experiment.
 */
public class ABExperiment {

    // 实验层id
    public String layerId;
    // 实验id
    public String expId;
    // 实验组id
    public String groupId;
    // 实验组参数
    public List<Variable> variables;

    public static class Variable {
        public String name;//实验变量名称
        public String value;//实验变量值
        public String type;//实验变量类型

        @Override
        public String toString() {
            return "Variable{" +
                    "name='" + name + '\'' +
                    ", value='" + value + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

    /**
     * Scans in list order and returns the first variable whose name matches by
     * StringUtils.isEquals. Returns null when the list is null, empty or has no match.
     */
    public Variable getVariable(String name) {
        if (variables != null && variables.size() > 0) {
            for (Variable variable : variables) {
                if (StringUtils.isEquals(name, variable.name)) {
                    return variable;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "ABExperiment{" +
                "layerId='" + layerId + '\'' +
                ", expId='" + expId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", mVariables=" + variables +
                '}';
    }
}
